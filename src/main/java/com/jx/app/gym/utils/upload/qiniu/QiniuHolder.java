/*
 * Package-private class with no members or behavior.
 */
package com.jx.app.gym.utils.upload.qiniu;

class QiniuHolder {
}
