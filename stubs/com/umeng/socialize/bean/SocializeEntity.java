// Stand-in for UMeng social SDK 4.x SocializeEntity (the app reads nothing from it).
package com.umeng.socialize.bean;

public class SocializeEntity {
}
