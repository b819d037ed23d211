/*
 * Stand-in for the third-party sign-in SDK behind the login screen: the answer of a sign-in.
 */
package com.thirdparty.signin;

public interface SignInCallback {

    void onSuccess(String openid, String nickName, String headIcon);

    void onFailure(String message);
}
