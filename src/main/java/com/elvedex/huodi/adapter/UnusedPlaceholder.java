/*
 * An empty package-private class that declares no members.
 */
package com.elvedex.huodi.adapter;

class UnusedPlaceholder {

}
