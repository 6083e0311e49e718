/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.velnerex.zesthome.entities;

public class WritingsEntity {
}
