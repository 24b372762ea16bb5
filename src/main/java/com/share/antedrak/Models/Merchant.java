/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.share.antedrak.Models;

public class Merchant {
}
