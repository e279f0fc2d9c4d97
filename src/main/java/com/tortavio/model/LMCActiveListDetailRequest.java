/*
 * Carries the one ProgramId value of an active-list detail request, and toString shows it in
 * quotes.
 */
package com.tortavio.model;

public class LMCActiveListDetailRequest{

private String ProgramId;

public LMCActiveListDetailRequest(String programId){
        ProgramId = programId;
        }

public String getProgramId(){
        return ProgramId;
        }

public void setProgramId(String programId){
        ProgramId = programId;
        }

@Override
public String toString(){
        return "LMCActiveListDetailRequest{"+
        "ProgramId='"+ProgramId+'\''+
        '}';
        }
        }
