/*
 * Source-only marker for value parameters and fields, dropped from compiled output.
 */
package app.notify

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class NonNullParamOrField
