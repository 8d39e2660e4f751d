package com.ixrerex.acf.util;

import java.lang.invoke.MethodType;

public interface Primitives {
    /**
     * Returns the wrapper of a primitive type, and any other type as it is.
     */
    static Class<?> wrap(Class<?> type) {
        return MethodType.methodType(type).wrap().returnType();
    }
}
