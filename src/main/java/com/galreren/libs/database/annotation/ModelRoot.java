package com.galreren.libs.database.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation for class model to provide table name for auto parsing database
 * @see ModelElement
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ModelRoot {

	String name() default "";
	
}
