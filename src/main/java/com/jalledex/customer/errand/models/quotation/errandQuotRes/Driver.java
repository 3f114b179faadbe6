package com.jalledex.customer.errand.models.quotation.errandQuotRes;

import java.io.Serializable;

/**
 * A driver near the pickup; no field is read.
 */
public class Driver implements Serializable {
}
