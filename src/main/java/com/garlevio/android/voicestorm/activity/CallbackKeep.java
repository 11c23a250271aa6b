package com.garlevio.android.voicestorm.activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method that a FragmentCallback calls by name, so that it is kept under that name.
 */
@Target(ElementType.METHOD)
public @interface CallbackKeep {
}
