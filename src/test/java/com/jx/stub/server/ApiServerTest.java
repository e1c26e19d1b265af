package com.jx.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.jx.common.JXHttpClient;
import com.jx.common.exception.ApiException;
import com.jx.common.exception.ErrorContans;
import com.jx.gym.co.account.CreateUserRequest;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.account.LoginRequest;
import com.jx.gym.co.comment.CreateCommentRequest;
import com.jx.gym.co.comment.GetCommentListRequest;
import com.jx.gym.co.moment.CreateMomentRequest;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.co.report.AddReportRequest;
import com.jx.gym.co.service.CreateServiceRequest;
import com.jx.gym.co.service.GetMySignUpServiceListRequest;
import com.jx.gym.co.service.GetServiceListRequest;
import com.jx.gym.co.service.SignUpServiceRequest;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.comment.Comment;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSignUp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Collections;

/** The app's requests through JXHttpClient against the API server stand-in. */
public class ApiServerTest {

    private static JXHttpClient client;

    @BeforeClass
    public static void start() throws Exception {
        client = new JXHttpClient("http://127.0.0.1:" + ApiServer.start(0) + "/app/");
    }

    @AfterClass
    public static void stop() {
        ApiServer.stop();
    }

    private static String register(String mobile) throws ApiException {
        User user = new User();
        user.setMoblileNo(mobile);
        user.setPassword("secret");
        user.setUserNickName("nick" + mobile);
        CreateUserRequest create = new CreateUserRequest();
        create.setUser(user);
        assertNull(client.excuteHttpRequest(create).getErrorCode());
        return login(mobile, "secret");
    }

    private static String login(String account, String password) throws ApiException {
        LoginRequest login = new LoginRequest();
        login.setAccount(account);
        login.setPassword(password);
        client.clearSession();
        String token = client.excuteHttpRequest(login).getToken();
        if (token != null) {
            client.setToken(token);
        }
        return token;
    }

    @Test
    public void registerLogInAndReadTheUserDetail() throws Exception {
        String userId = register("13800000001").split("-")[1];
        GetUserDetailRequest detail = new GetUserDetailRequest();
        detail.setAccount(userId);
        User user = client.excuteHttpRequest(detail).getUser();
        assertEquals(userId, user.getUserID());
        assertEquals("13800000001", user.getMoblileNo());
        assertEquals("nick13800000001", user.getName());
        assertEquals("MEMBER", user.getUserRoleCode());
    }

    @Test
    public void aWrongPasswordComesBackAsItsErrorCode() throws Exception {
        register("13800000002");
        LoginRequest login = new LoginRequest();
        login.setAccount("13800000002");
        login.setPassword("wrong");
        assertEquals(ErrorContans.LOGIN_ERROR_PASSWORD_INCORRECT, client.excuteHttpRequest(login).getErrorCode());
    }

    @Test
    public void postAMomentListItCommentOnItAndReadTheComments() throws Exception {
        String userId = register("13800000003").split("-")[1];
        CreateMomentRequest post = new CreateMomentRequest();
        post.setContent("leg day");
        assertNull(client.excuteHttpRequest(post).getErrorCode());

        GetMomentListRequest list = new GetMomentListRequest();
        list.setType("M_MINE");
        list.setUserId(userId);
        list.setObjectPerPage(10);
        list.setPageNumber(1);
        Moment moment = client.excuteHttpRequest(list).getList().get(0);
        assertEquals("leg day", moment.getContent());
        assertEquals("TXT", moment.getResourceType());

        Comment comment = new Comment();
        comment.setRootId(String.valueOf(moment.getId()));
        comment.setRootType("MOMENT");
        comment.setContent("nice");
        CreateCommentRequest create = new CreateCommentRequest();
        create.setComment(comment);
        assertNull(client.excuteHttpRequest(create).getErrorCode());

        GetCommentListRequest comments = new GetCommentListRequest();
        comments.setRootId(String.valueOf(moment.getId()));
        comments.setRootType("MOMENT");
        Comment read = client.excuteHttpRequest(comments).getList().get(0);
        assertEquals("nice", read.getContent());
        assertEquals(userId, read.getUser().getUserID());
        assertEquals(Integer.valueOf(1), client.excuteHttpRequest(list).getList().get(0).getCommentNo());
        list.setPageNumber(2);
        assertEquals(0, client.excuteHttpRequest(list).getList().size());
    }

    @Test
    public void signUpToACourseAndFindItAmongMySignedUpCourses() throws Exception {
        String userId = register("13800000004").split("-")[1];
        Service course = new Service();
        course.setName("yoga");
        course.setOwnerId(userId);
        CreateServiceRequest create = new CreateServiceRequest();
        create.setService(course);
        assertNull(client.excuteHttpRequest(create).getErrorCode());
        GetServiceListRequest courses = new GetServiceListRequest();
        courses.setOwnerIdList(Collections.singletonList(userId));
        SignUpServiceRequest signUp = new SignUpServiceRequest();
        signUp.setServiceId(client.excuteHttpRequest(courses).getList().get(0).getId());
        assertNull(client.excuteHttpRequest(signUp).getErrorCode());

        GetMySignUpServiceListRequest mine = new GetMySignUpServiceListRequest();
        mine.setUserId(userId);
        ServiceSignUp read = client.excuteHttpRequest(mine).getList().get(0);
        assertEquals("yoga", read.getService().getName());
        assertEquals("PENDING", read.getService().getMyApplicationStatus());
    }

    @Test
    public void aSignedCallWithoutATokenIsATokenError() throws Exception {
        client.clearSession();
        try {
            client.excuteHttpRequest(new AddReportRequest());
            fail();
        } catch (ApiException e) {
            assertEquals(ErrorContans.TOKEN_ERROR, e.getErrorCode());
        }
    }
}
