/*
 * Holds a set of temporary storage credentials as plain strings: a security token, an access key
 * id, the key secret, an expiration and a status code. It has no logic beyond its accessors and
 * toString.
 */
package com.garrolin.rb.community.server.entity;

public class OssConfig {
    private String SecurityToken;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String StatusCode;

    public String getSecurityToken() {
        return SecurityToken;
    }

    /**
     * The parameter is lower camel case while the field starts with a capital, so the plain
     * assignment needs no this qualifier. The same holds for every setter in this class.
     */
    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    /**
     * Prints all five fields in declaration order, each in single quotes, for example
     * OssConfig{SecurityToken='a', AccessKeyId='b', ...}; a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "OssConfig{" +
                "SecurityToken='" + SecurityToken + '\'' +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                ", AccessKeySecret='" + AccessKeySecret + '\'' +
                ", Expiration='" + Expiration + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                '}';
    }
}
