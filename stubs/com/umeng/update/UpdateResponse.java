// Stand-in for UMeng update UpdateResponse: the published version the app shows.
package com.umeng.update;

public class UpdateResponse {
    public String version;
}
