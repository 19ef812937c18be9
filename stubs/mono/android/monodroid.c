/*
 * Stand-in for the Xamarin.Android runtime's native bridge: Runtime.register binds each peer's n_*
 * method here with RegisterNatives, and each call goes on to TypeManager.dispatch with the peer and
 * its arguments. One function per signature shape that the peers declare.
 */
#include <jni.h>
#include <string.h>

static jobject dispatch(JNIEnv *env, jobject peer, jint count, jobject first, jobject second) {
    jclass objectClass = (*env)->FindClass(env, "java/lang/Object");
    jobjectArray args = (*env)->NewObjectArray(env, count, objectClass, NULL);
    if (count > 0)
        (*env)->SetObjectArrayElement(env, args, 0, first);
    if (count > 1)
        (*env)->SetObjectArrayElement(env, args, 1, second);
    jclass typeManager = (*env)->FindClass(env, "mono/android/TypeManager");
    jmethodID method = (*env)->GetStaticMethodID(env, typeManager, "dispatch",
            "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
    return (*env)->CallStaticObjectMethod(env, typeManager, method, peer, args);
}

/* (L...;)V */
static void objectToVoid(JNIEnv *env, jobject peer, jobject arg) {
    dispatch(env, peer, 1, arg, NULL);
}

/* ()L...; */
static jobject noneToObject(JNIEnv *env, jobject peer) {
    return dispatch(env, peer, 0, NULL, NULL);
}

/* (IL...;)Z */
static jboolean intObjectToBoolean(JNIEnv *env, jobject peer, jint number, jobject arg) {
    jclass integerClass = (*env)->FindClass(env, "java/lang/Integer");
    jobject boxed = (*env)->CallStaticObjectMethod(env, integerClass,
            (*env)->GetStaticMethodID(env, integerClass, "valueOf", "(I)Ljava/lang/Integer;"), number);
    jobject result = dispatch(env, peer, 2, boxed, arg);
    if (result == NULL)
        return JNI_FALSE;
    jclass booleanClass = (*env)->FindClass(env, "java/lang/Boolean");
    return (*env)->CallBooleanMethod(env, result, (*env)->GetMethodID(env, booleanClass, "booleanValue", "()Z"));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_registerNative(JNIEnv *env, jclass runtime, jclass nativeClass,
        jstring name, jstring signature) {
    const char *methodName = (*env)->GetStringUTFChars(env, name, NULL);
    const char *methodSignature = (*env)->GetStringUTFChars(env, signature, NULL);
    void *function = strncmp(methodSignature, "()", 2) == 0 ? (void *) noneToObject
            : strncmp(methodSignature, "(I", 2) == 0 ? (void *) intObjectToBoolean
            : (void *) objectToVoid;
    JNINativeMethod method = { (char *) methodName, (char *) methodSignature, function };
    (*env)->RegisterNatives(env, nativeClass, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, methodName);
    (*env)->ReleaseStringUTFChars(env, signature, methodSignature);
}
