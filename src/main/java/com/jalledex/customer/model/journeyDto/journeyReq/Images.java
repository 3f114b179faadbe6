/*
 * Declares an empty class with no fields; Gson writes an instance as {}.
 */
package com.jalledex.customer.model.journeyDto.journeyReq;

public class Images {
}
