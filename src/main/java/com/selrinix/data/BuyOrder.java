/*
 * Empty serializable type with no fields or methods.
 */
package com.selrinix.data;

import java.io.Serializable;

public class BuyOrder implements Serializable {
}
