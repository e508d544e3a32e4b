/*
 * Empty annotation type with no elements, so only its presence matters.
 */
package annotations;

public @interface MarkerAnnotationD {}
