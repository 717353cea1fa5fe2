/*
 * Stand-in for the native side of the .NET for Android runtime, which can't be had here. It binds every n_…
 * method of the lanmerex classes by its exported JNI name and hands each call to the peer of `this` through
 * mono.android.TypeManager.call, under the Java method's name without "n_", with the same arguments. Ints and
 * longs come back unboxed, objects unchanged.
 */
#include <jni.h>

static jobject call(JNIEnv *env, jobject self, const char *name, int count, jobject a, jobject b, jobject c) {
    jclass manager = (*env)->FindClass(env, "mono/android/TypeManager");
    jmethodID method = (*env)->GetStaticMethodID(env, manager, "call",
            "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
    jobjectArray args = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/Object"), NULL);
    jobject given[] = {a, b, c};
    for (int i = 0; i < count; i++) {
        (*env)->SetObjectArrayElement(env, args, i, given[i]);
    }
    return (*env)->CallStaticObjectMethod(env, manager, method, self, (*env)->NewStringUTF(env, name), args);
}

static jobject box(JNIEnv *env, jint value) {
    jclass integer = (*env)->FindClass(env, "java/lang/Integer");
    return (*env)->CallStaticObjectMethod(env, integer,
            (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;"), value);
}

static jlong unbox(JNIEnv *env, jobject value) {
    if ((*env)->ExceptionCheck(env)) {
        return 0;
    }
    jclass number = (*env)->FindClass(env, "java/lang/Number");
    if (value == NULL || !(*env)->IsInstanceOf(env, value, number)) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/ClassCastException"), "the peer returned no number");
        return 0;
    }
    return (*env)->CallLongMethod(env, value, (*env)->GetMethodID(env, number, "longValue", "()J"));
}

#define N(type, C, name) JNIEXPORT type JNICALL Java_lanmerex_##C##_n_1##name

#define ADAPTER(C) \
    N(jint, C, getCount)(JNIEnv *e, jobject o) { \
        return (jint) unbox(e, call(e, o, "getCount", 0, NULL, NULL, NULL)); } \
    N(jobject, C, getItem)(JNIEnv *e, jobject o, jint i) { \
        return call(e, o, "getItem", 1, box(e, i), NULL, NULL); } \
    N(jlong, C, getItemId)(JNIEnv *e, jobject o, jint i) { \
        return unbox(e, call(e, o, "getItemId", 1, box(e, i), NULL, NULL)); } \
    N(jobject, C, getView)(JNIEnv *e, jobject o, jint i, jobject view, jobject parent) { \
        return call(e, o, "getView", 3, box(e, i), view, parent); }

#define FRAGMENT(C) \
    N(void, C, onCreate)(JNIEnv *e, jobject o, jobject bundle) { \
        call(e, o, "onCreate", 1, bundle, NULL, NULL); } \
    N(jobject, C, onCreateView)(JNIEnv *e, jobject o, jobject inflater, jobject container, jobject bundle) { \
        return call(e, o, "onCreateView", 3, inflater, container, bundle); } \
    N(void, C, onPause)(JNIEnv *e, jobject o) { \
        call(e, o, "onPause", 0, NULL, NULL, NULL); } \
    N(void, C, onStart)(JNIEnv *e, jobject o) { \
        call(e, o, "onStart", 0, NULL, NULL, NULL); }

N(void, AlarmReceiver, onReceive)(JNIEnv *e, jobject o, jobject context, jobject intent) {
    call(e, o, "onReceive", 2, context, intent, NULL);
}

ADAPTER(AlbumMenuAdapter)
ADAPTER(AlbumBlockListAdapter)
ADAPTER(AlbumContentsListAdapter)
ADAPTER(AlbumImageContentsListAdapter)

FRAGMENT(AlbumMenuFragment)
FRAGMENT(AlbumBlockListFragment)
FRAGMENT(AlbumContentsListFragment)
FRAGMENT(AlbumImageContentsListFragment)
FRAGMENT(AlbumImageFragment)
FRAGMENT(AlbumMovieFragment)
FRAGMENT(AlbumMusicFragment)
FRAGMENT(AlbumPDFFragment)
