/*
 * Stand-in for the app's native-lib (JNI). SplashActivity.baseURL() returns the ad-config
 * server's base URL in the form ApiManage.setApiURL reads: the URL Base64-encoded, each
 * character preceded by one filler character. The URL is the system property
 * "makemeold.config.url", by default the loopback ad-config stand-in (stubs/shadows/.../AdConfigServer).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

JNIEXPORT jstring JNICALL
Java_com_example_asp_1win_17_makemeold_AllActivity_SplashActivity_baseURL(JNIEnv *env, jobject thiz) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring url = (jstring) (*env)->CallStaticObjectMethod(env, sys, get,
            (*env)->NewStringUTF(env, "makemeold.config.url"),
            (*env)->NewStringUTF(env, "http://127.0.0.1:8765/"));
    const char *in = (*env)->GetStringUTFChars(env, url, NULL);
    size_t n = strlen(in), m = 4 * ((n + 2) / 3);
    char *b64 = malloc(m + 1), *out = malloc(2 * m + 1);
    size_t i, j = 0;
    for (i = 0; i < n; i += 3) {
        unsigned v = (unsigned char) in[i] << 16;
        if (i + 1 < n) v |= (unsigned char) in[i + 1] << 8;
        if (i + 2 < n) v |= (unsigned char) in[i + 2];
        b64[j++] = B64[(v >> 18) & 63];
        b64[j++] = B64[(v >> 12) & 63];
        b64[j++] = i + 1 < n ? B64[(v >> 6) & 63] : '=';
        b64[j++] = i + 2 < n ? B64[v & 63] : '=';
    }
    for (i = 0; i < m; i++) {
        out[2 * i] = 'x';
        out[2 * i + 1] = b64[i];
    }
    out[2 * m] = 0;
    (*env)->ReleaseStringUTFChars(env, url, in);
    jstring result = (*env)->NewStringUTF(env, out);
    free(b64);
    free(out);
    return result;
}
