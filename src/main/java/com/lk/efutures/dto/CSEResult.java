/*
 * Final, generic outcome holder carrying a payload, a success flag, an error text and a status
 * code. Every constructor first calls Initialize, so a result starts as failed with the default
 * message from DialogMessage. Later assignments in the same constructor override those defaults.
 */
package com.lk.efutures.dto;

import unnamed.DialogMessage;

public final class CSEResult<T>{
    private T Data;
    private boolean State;
    private String Error;
    private int StatusCode;

    public CSEResult(){
        Initialize();
    }

    /**
     * StatusCode is not set here and stays 0 until setStatusCode is called.
     */
    private void Initialize(){
        State=false;
        Error= DialogMessage.ERROR_MESSAGE_DEFAULT.toMessageObject().getMessage();
    }

    public T getData() {
        return Data;
    }

    public String getError() {
        return Error;
    }

    public boolean getState() {
        return State;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setData(T data) {
        Data = data;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setState(boolean state) {
        State = state;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public CSEResult(String error) {
        Initialize();
        this.State=false;
        this.Error = error;
    }
    /**
     * Error keeps the default message even when state is true.
     */
    public CSEResult(boolean state, T data) {
        Initialize();
        this.State = state;
        this.Data = data;
    }
    public CSEResult(boolean state, T data, String error) {
        Initialize();
        this.State = state;
        this.Data = data;
        this.Error = error;
    }

}
