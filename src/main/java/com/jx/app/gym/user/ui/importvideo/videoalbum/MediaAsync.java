package com.jx.app.gym.user.ui.importvideo.videoalbum;

import android.os.AsyncTask;

/**
 * 相册缩略图加载任务的基类, 用 THREAD_POOL_EXECUTOR 并行执行
 */
public abstract class MediaAsync<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
