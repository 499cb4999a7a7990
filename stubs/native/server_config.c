/*
 * Stand-in for the app's native library "server_config" (see README: stubs/).
 * The getters of com.ui.BusinessCardApplication answer from environment variables, whose
 * defaults point at this machine (the backend replacement in stubs/ listens on loopback).
 * SERVER_CONFIG_SERVICE is the scheme and host, the other values are paths and names under it.
 */
#include <jni.h>
#include <stdlib.h>
#include <stdio.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : fallback);
}

static jstring under_service(JNIEnv *env, const char *name, const char *path) {
    const char *value = getenv(name);
    if (value != NULL) return (*env)->NewStringUTF(env, value);
    const char *service = getenv("SERVER_CONFIG_SERVICE");
    char url[1024];
    snprintf(url, sizeof url, "%s%s", service != NULL ? service : "http://127.0.0.1:8088", path);
    return (*env)->NewStringUTF(env, url);
}

#define GETTER(method) JNIEXPORT jstring JNICALL Java_com_ui_BusinessCardApplication_##method(JNIEnv *env, jobject self)

GETTER(getServiceName) { return setting(env, "SERVER_CONFIG_SERVICE", "http://127.0.0.1:8088"); }
GETTER(getBaseUrl) { return setting(env, "SERVER_CONFIG_BASE_PATH", "/api/public/"); }
GETTER(getAdvBaseUrl) { return under_service(env, "SERVER_CONFIG_ADV_BASE_URL", "/ads/api/public/"); }
GETTER(getBucketName) { return under_service(env, "SERVER_CONFIG_BUCKET", "/bucket/"); }
GETTER(getImageBucketName) { return under_service(env, "SERVER_CONFIG_IMAGE_BUCKET", "/bucket/images/"); }
GETTER(getFontBucketName) { return under_service(env, "SERVER_CONFIG_FONT_BUCKET", "/bucket/fonts/"); }
GETTER(getVideoBucketName) { return under_service(env, "SERVER_CONFIG_VIDEO_BUCKET", "/bucket/videos/"); }
GETTER(getTutorialVideoUrl) { return under_service(env, "SERVER_CONFIG_TUTORIAL_VIDEO", "/bucket/videos/tutorial.mp4"); }
