package com.galreren.libs.database.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for model fields to provide column name for auto parsing database
 * @see ModelRoot
 * 
 */
@Target(value={ElementType.FIELD})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface ModelElement {
	// An empty name means the field's own name is used as the column name. Fields without this
	// annotation are never mapped.
	String name() default "";
}
