/*
 * Stand-in for liblepos.so, the native half of com.ixdevo.android.lepos.Device (the real library
 * is not in the tree). Only the nativeFunction* members the app calls are here. Instead of the
 * real keys and encryption it builds a transparent framing that the backend stand-in
 * (stubs/java/standin/backend) reads back:
 *   heads (4 ASCII bytes): 2 "SIGN", 67 "DEVI", 1000 "LOGN", 2008 "TLST", 2010 "TDTL", 1014 "QRST",
 *                          10000(d, a, b) "LP" a b, e.g. "LP1T" or "LP1U"
 *   bodies (UTF-8 JSON):   3 {"sn","version","data"}, 68 {"sn","os"}, 1001 {"account","password"},
 *                          2009 {"page_size","page_no","begin","end"}, 2011 {"merchant_id","order_id"},
 *                          1015 {"order_id","latitude","longitude"}; 10001 is the text itself
 *   frames:                59 = key|info, 60 = head|seq|body, 61 = head|checksum|body
 *   66 counts up; 103 returns the little-endian int at offset 12 of a reply frame (0 = accepted);
 *   4, 32, 105, 106 and 107 only store their values.
 * Plain C and JNI, no architecture-specific code.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdlib.h>
#include <string.h>

static int handles;
static int sequence;
static int app_type;
static int apdu_seq, return_code, frame_seq;
static char *user_name, *session_id, *merchant_id;

typedef struct {
    char *p;
    size_t n, cap;
} buf;

static void put(buf *b, const char *s, size_t n) {
    if (b->n + n > b->cap) {
        b->cap = (b->n + n) * 2 + 64;
        b->p = realloc(b->p, b->cap);
    }
    memcpy(b->p + b->n, s, n);
    b->n += n;
}

static void puts_(buf *b, const char *s) {
    put(b, s, strlen(s));
}

/* A JSON string literal; everything outside printable ASCII as \uXXXX, so the body is exact UTF-8. */
static void put_str(JNIEnv *env, buf *b, jstring s) {
    if (s == NULL) {
        puts_(b, "null");
        return;
    }
    jsize len = (*env)->GetStringLength(env, s);
    const jchar *c = (*env)->GetStringChars(env, s, NULL);
    char tmp[8];
    puts_(b, "\"");
    for (jsize i = 0; i < len; i++) {
        if (c[i] == '"' || c[i] == '\\') {
            tmp[0] = '\\';
            tmp[1] = (char) c[i];
            put(b, tmp, 2);
        } else if (c[i] >= 0x20 && c[i] < 0x7f) {
            tmp[0] = (char) c[i];
            put(b, tmp, 1);
        } else {
            static const char hex[] = "0123456789abcdef";
            tmp[0] = '\\';
            tmp[1] = 'u';
            tmp[2] = hex[(c[i] >> 12) & 15];
            tmp[3] = hex[(c[i] >> 8) & 15];
            tmp[4] = hex[(c[i] >> 4) & 15];
            tmp[5] = hex[c[i] & 15];
            put(b, tmp, 6);
        }
    }
    puts_(b, "\"");
    (*env)->ReleaseStringChars(env, s, c);
}

static void put_int(buf *b, int v) {
    char tmp[16];
    int n = 0, neg = v < 0;
    unsigned int u = neg ? 0u - (unsigned int) v : (unsigned int) v;
    do {
        tmp[15 - n++] = (char) ('0' + u % 10);
        u /= 10;
    } while (u);
    if (neg) tmp[15 - n++] = '-';
    put(b, tmp + 16 - n, n);
}

/* Starts the next member of a JSON object: '{' or ',', then "name":. */
static void key(buf *b, const char *name) {
    puts_(b, b->n == 0 ? "{\"" : ",\"");
    puts_(b, name);
    puts_(b, "\":");
}

static jbyteArray to_array(JNIEnv *env, const char *p, size_t n) {
    jbyteArray a = (*env)->NewByteArray(env, (jsize) n);
    (*env)->SetByteArrayRegion(env, a, 0, (jsize) n, (const jbyte *) p);
    return a;
}

static jbyteArray done(JNIEnv *env, buf *b) {
    jbyteArray a = to_array(env, b->p, b->n);
    free(b->p);
    return a;
}

static void put_array(JNIEnv *env, buf *b, jbyteArray a) {
    if (a == NULL) return;
    jsize n = (*env)->GetArrayLength(env, a);
    jbyte *p = (*env)->GetByteArrayElements(env, a, NULL);
    put(b, (const char *) p, (size_t) n);
    (*env)->ReleaseByteArrayElements(env, a, p, JNI_ABORT);
}

/* A JSON object of string members: n pairs of (const char *name, jstring value). */
static jbyteArray strings(JNIEnv *env, int n, ...) {
    buf out = {0};
    va_list args;
    va_start(args, n);
    for (int i = 0; i < n; i++) {
        key(&out, va_arg(args, const char *));
        put_str(env, &out, va_arg(args, jstring));
    }
    va_end(args);
    puts_(&out, "}");
    return done(env, &out);
}

static void store(JNIEnv *env, char **slot, jstring s) {
    char *copy = NULL;
    if (s != NULL) {
        const char *c = (*env)->GetStringUTFChars(env, s, NULL);
        copy = strdup(c);
        (*env)->ReleaseStringUTFChars(env, s, c);
    }
    free(*slot);
    *slot = copy;
}

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_ixdevo_android_lepos_Device_##name

FN(jint, nativeFunction00000)(JNIEnv *env, jclass cls) {
    return __sync_add_and_fetch(&handles, 1);
}

FN(jint, nativeFunction0)(JNIEnv *env, jclass cls, jint share) {
    return __sync_add_and_fetch(&handles, 1);
}

FN(void, nativeFunction32)(JNIEnv *env, jclass cls, jint d, jint type) {
    app_type = type;
}

FN(void, nativeFunction105)(JNIEnv *env, jclass cls, jint d, jstring s) {
    store(env, &user_name, s);
}

FN(void, nativeFunction106)(JNIEnv *env, jclass cls, jint d, jstring s) {
    store(env, &session_id, s);
}

FN(void, nativeFunction107)(JNIEnv *env, jclass cls, jint d, jstring s) {
    store(env, &merchant_id, s);
}

FN(void, nativeFunction4)(JNIEnv *env, jclass cls, jint d, jint apdu, jint code, jint seq) {
    apdu_seq = apdu;
    return_code = code;
    frame_seq = seq;
}

FN(jint, nativeFunction66)(JNIEnv *env, jclass cls, jint d) {
    return __sync_add_and_fetch(&sequence, 1);
}

FN(jint, nativeFunction103)(JNIEnv *env, jclass cls, jint d, jbyteArray reply) {
    if (reply == NULL || (*env)->GetArrayLength(env, reply) < 16) return -1;
    jbyte v[4];
    (*env)->GetByteArrayRegion(env, reply, 12, 4, v);
    return (jint) ((v[0] & 0xff) | (v[1] & 0xff) << 8 | (v[2] & 0xff) << 16 | (unsigned int) (v[3] & 0xff) << 24);
}

FN(jbyteArray, nativeFunction2)(JNIEnv *env, jclass cls, jint d) {
    return to_array(env, "SIGN", 4);
}

FN(jbyteArray, nativeFunction67)(JNIEnv *env, jclass cls, jint d) {
    return to_array(env, "DEVI", 4);
}

FN(jbyteArray, nativeFunction1000)(JNIEnv *env, jclass cls, jint d) {
    return to_array(env, "LOGN", 4);
}

FN(jbyteArray, nativeFunction2008)(JNIEnv *env, jclass cls, jint d) {
    return to_array(env, "TLST", 4);
}

FN(jbyteArray, nativeFunction2010)(JNIEnv *env, jclass cls, jint d) {
    return to_array(env, "TDTL", 4);
}

FN(jbyteArray, nativeFunction1014)(JNIEnv *env, jclass cls, jint d) {
    return to_array(env, "QRST", 4);
}

FN(jbyteArray, nativeFunction10000)(JNIEnv *env, jclass cls, jint d, jstring a, jstring b) {
    buf out = {0};
    const char *c;
    puts_(&out, "LP");
    c = (*env)->GetStringUTFChars(env, a, NULL);
    puts_(&out, c);
    (*env)->ReleaseStringUTFChars(env, a, c);
    c = (*env)->GetStringUTFChars(env, b, NULL);
    puts_(&out, c);
    (*env)->ReleaseStringUTFChars(env, b, c);
    return done(env, &out);
}

/* The text as UTF-8, through String.getBytes("UTF-8"). */
FN(jbyteArray, nativeFunction10001)(JNIEnv *env, jclass cls, jint d, jstring text, jboolean flag) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, string, "getBytes", "(Ljava/lang/String;)[B");
    return (jbyteArray) (*env)->CallObjectMethod(env, text, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
}

FN(jbyteArray, nativeFunction3)(JNIEnv *env, jclass cls, jint d, jstring sn, jint version, jstring data) {
    buf out = {0};
    key(&out, "sn");
    put_str(env, &out, sn);
    key(&out, "version");
    put_int(&out, version);
    key(&out, "data");
    put_str(env, &out, data);
    puts_(&out, "}");
    return done(env, &out);
}

FN(jbyteArray, nativeFunction68)(JNIEnv *env, jclass cls, jint d, jstring sn, jstring os, jobject context) {
    return strings(env, 2, "sn", sn, "os", os);
}

FN(jbyteArray, nativeFunction1001)(JNIEnv *env, jclass cls, jint d, jstring account, jstring password) {
    return strings(env, 2, "account", account, "password", password);
}

FN(jbyteArray, nativeFunction2009)(JNIEnv *env, jclass cls, jint d, jint size, jint no, jstring begin, jstring end) {
    buf out = {0};
    key(&out, "page_size");
    put_int(&out, size);
    key(&out, "page_no");
    put_int(&out, no);
    key(&out, "begin");
    put_str(env, &out, begin);
    key(&out, "end");
    put_str(env, &out, end);
    puts_(&out, "}");
    return done(env, &out);
}

FN(jbyteArray, nativeFunction2011)(JNIEnv *env, jclass cls, jint d, jstring merchant, jstring order) {
    return strings(env, 2, "merchant_id", merchant, "order_id", order);
}

FN(jbyteArray, nativeFunction1015)(JNIEnv *env, jclass cls, jint d, jstring order, jstring latitude, jstring longitude) {
    return strings(env, 3, "order_id", order, "latitude", latitude, "longitude", longitude);
}

FN(jbyteArray, nativeFunction59)(JNIEnv *env, jclass cls, jint d, jbyteArray keyBytes, jbyteArray info) {
    buf out = {0};
    put_array(env, &out, keyBytes);
    put_array(env, &out, info);
    return done(env, &out);
}

FN(jbyteArray, nativeFunction60)(JNIEnv *env, jclass cls, jint d, jbyteArray head, jbyteArray seq, jbyteArray body) {
    buf out = {0};
    put_array(env, &out, head);
    put_array(env, &out, seq);
    put_array(env, &out, body);
    return done(env, &out);
}

FN(jbyteArray, nativeFunction61)(JNIEnv *env, jclass cls, jint d, jbyteArray head, jbyteArray checksum, jbyteArray body, jbyteArray cert) {
    buf out = {0};
    put_array(env, &out, head);
    put_array(env, &out, checksum);
    put_array(env, &out, body);
    return done(env, &out);
}
