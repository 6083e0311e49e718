/*
 * Defines a class with no fields, methods or constructors beyond the default.
 */
package com.velnerex.zesthome.entities;

public class EmptyEntity {
}
