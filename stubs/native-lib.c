/*
 * Stand-in for the app's native library native-lib, which FullImage loads. Its string was the
 * key of the hidden month images; this stand-in holds no key and no text: it answers sixteen
 * spaces, the length loadImage needs to split.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_bb_macalendar_FullImage_stringFromJNI(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "                ");
}
