/*
 * Generic envelope for the outcome of an operation. It holds a success flag, a payload of type T,
 * error text, a status code, a trace id and a sign certificate string. Every constructor first
 * runs Initialize, which sets State to false and Error to the default SDK message. The constructor
 * then overwrites only the fields it takes as arguments.
 */
package com.dravetro.auth.x.android.dto;

import unnamed.MessageType;

public final class Result<T> {
    private String Error;

    public String getError() {
        return Error;
    }

    private String TraceID;

    public String getTraceID() {
        return TraceID;
    }

    private T Data;

    public T getData() {
        return Data;
    }

    private boolean State;

    public boolean getState() {
        return State;
    }

    private int StatusCode;

    public int getStatusCode() {
        return StatusCode;
    }

    /**
     * The transient modifier leaves this field out of Java serialization. It is filled only
     * through its setter.
     */
    private transient String returnSignCert;

    public String getReturnSignCert() {
        return returnSignCert;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setTraceID(String traceID) {
        TraceID = traceID;
    }

    public void setData(T data) {
        Data = data;
    }

    public void setState(boolean state) {
        State = state;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public void setReturnSignCert(String returnSignCert) {
        this.returnSignCert = returnSignCert;
    }

    public Result(boolean State, T Data, String Error){
        Initialize();
        this.State = State;
        this.Data = Data;
        this.Error = Error;
    }

    /**
     * Error is not replaced here. A Result built as (true, data) still returns the default message
     * from Initialize when getError is called.
     */
    public Result(boolean State, T Data){
        Initialize();
        this.State = State;
        this.Data = Data;
    }

    /**
     * StatusCode stays 0 and Data stays null. Use the two-argument form below to carry a status
     * code.
     */
    public Result(String Error){
        Initialize();
        this.State = false;
        this.Error = Error;
    }

    public Result(String Error, int StatusCode){
        Initialize();
        this.State = false;
        this.Error = Error;
        this.StatusCode = StatusCode;
    }

    public Result() {
        Initialize();
    }

    /**
     * This must run before each constructor's own assignments. If it ran after them, it would
     * reset State to false and overwrite a caller's Error with the default text.
     */
    private void Initialize(){
        State = false;
        Error = MessageType.ERROR_MESSAGE_DEFAULT.toSdkMessage().getMessage();
    }
}
