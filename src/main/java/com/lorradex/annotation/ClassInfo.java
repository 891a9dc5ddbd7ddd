package com.lorradex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Numbers kept with a class in its class file; nothing reads them at run time.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ClassInfo {
    int[] data();
}
