/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zennoria.trans;

public class Test {

}
