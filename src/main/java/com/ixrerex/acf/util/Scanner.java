/*
 * Generic contract for anything that produces a list of items when scanned.
 */
package com.ixrerex.acf.util;

import java.util.List;

public interface Scanner<T> {
    List<T> scan();
}
