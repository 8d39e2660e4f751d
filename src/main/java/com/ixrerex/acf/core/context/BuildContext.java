/*
 * Context exposing a loader whose own type is its third type argument.
 */
package com.ixrerex.acf.core.context;

import com.ixrerex.acf.core.CommandLoader;

public interface BuildContext<Loader extends CommandLoader<?, ?, Loader>> {
    Loader getLoader();
}
