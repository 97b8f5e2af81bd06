/*
 * Type-use marker annotation kept in compiled output but invisible to reflection.
 */
package app.notify

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseMarker
