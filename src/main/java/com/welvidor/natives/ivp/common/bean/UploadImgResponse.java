package com.welvidor.natives.ivp.common.bean;

/**
 * Answer of the image upload servlet (ApiService2.uploadImage). No caller reads a field of it yet.
 */
public class UploadImgResponse {
}
