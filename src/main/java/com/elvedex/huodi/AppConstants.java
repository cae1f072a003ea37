/*
 * Final class with no fields, constructors or methods declared.
 */
package com.elvedex.huodi;

public final class AppConstants {
}
