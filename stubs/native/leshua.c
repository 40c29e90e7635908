/*
 * Stand-in for libleshua.so, the native half of com.ixdevo.android.leshua.Device (the real library
 * is not in the tree). Only the nativeFunction* members the app calls are here:
 *   0 gives the handle (the shared handle it is built from), 32 and 46 only store their values,
 *   3 (the version check) returns {"sn":...,"version":...} as UTF-8 JSON.
 * Plain C and JNI, no architecture-specific code.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static int app_type;
static char *user_name;

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_ixdevo_android_leshua_Device_##name

FN(jint, nativeFunction0)(JNIEnv *env, jclass cls, jint app) {
    return app;
}

FN(void, nativeFunction32)(JNIEnv *env, jclass cls, jint handle, jint type) {
    app_type = type;
}

FN(void, nativeFunction46)(JNIEnv *env, jclass cls, jint handle, jstring name) {
    char *copy = NULL;
    if (name != NULL) {
        const char *c = (*env)->GetStringUTFChars(env, name, NULL);
        copy = strdup(c);
        (*env)->ReleaseStringUTFChars(env, name, c);
    }
    free(user_name);
    user_name = copy;
}

/* The serial number is a UUID (plain ASCII), so it goes into the JSON as it is. */
FN(jbyteArray, nativeFunction3)(JNIEnv *env, jclass cls, jint handle, jstring sn, jint version) {
    const char *c = sn == NULL ? "" : (*env)->GetStringUTFChars(env, sn, NULL);
    size_t n = strlen(c) + 48;
    char *json = malloc(n);
    int len = snprintf(json, n, "{\"sn\":\"%s\",\"version\":%d}", c, (int) version);
    if (sn != NULL) (*env)->ReleaseStringUTFChars(env, sn, c);
    jbyteArray a = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *) json);
    free(json);
    return a;
}
