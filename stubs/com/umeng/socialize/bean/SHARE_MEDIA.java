// Stand-in for the Umeng social SDK's platform enum (sign-in and share services are not available here).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, QZONE, WEIXIN, RENREN, SMS
}
