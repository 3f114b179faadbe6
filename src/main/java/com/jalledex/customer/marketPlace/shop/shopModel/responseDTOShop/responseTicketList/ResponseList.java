/*
 * Wraps a ticket list response, pairing the server's total_rows count with the ListOfTicket rows
 * read from list_of_tickets.
 */
package com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseList {
    @SerializedName("total_rows")
    @Expose
    private Integer totalRows;
    /**
     * Stays null, not empty, when the JSON has no list_of_tickets key, so callers must check
     * before iterating.
     */
    @SerializedName("list_of_tickets")
    @Expose
    private List<ListOfTicket> listOfTickets = null;

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public List<ListOfTicket> getListOfTickets() {
        return listOfTickets;
    }

    public void setListOfTickets(List<ListOfTicket> listOfTickets) {
        this.listOfTickets = listOfTickets;
    }

}
