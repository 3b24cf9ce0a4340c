package com.brileria.grammar.test.free.util;

/**
 * A compile-time constant inlined into callers, so switching editions needs a full rebuild.
 */
public class BuidingVersionAppConfig {
    // true - is pro app
    // false - is free app
    public static final boolean isProVersion = false;
}
