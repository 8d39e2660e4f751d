/*
 * Scanner whose results are classes of any type.
 */
package com.ixrerex.acf.core.command.scanners;

import com.ixrerex.acf.util.Scanner;

public interface CommandScanner extends Scanner<Class<?>> {
}
