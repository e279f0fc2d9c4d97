/*
 * Wraps a single count value, kept as a String, which toString prints in quotes.
 */
package com.tortavio.model;

public class LMCBoomCountJsonData{

private String Count;

/**
 * Stores the count text as given and accepts null.
 */
public LMCBoomCountJsonData(String Count){
        this.Count = Count;
        }

public String getCount(){
        return Count;
        }

public void setCount(String count){
        Count = count;
        }

@Override
public String toString(){
        return "LMCBoomCountJsonData{"+
        "Count='"+Count+'\''+
        '}';
        }
        }
