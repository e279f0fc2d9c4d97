/*
 * Wraps one name, which Gson writes and reads under the key Name.
 */
package com.tortavio.model;

import com.google.gson.annotations.SerializedName;

public class Param {
    /**
     * The annotation applies to the field below despite the blank line between them.
     */
    @SerializedName("Name")

    private String Name ;

    public Param(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
    /**
     * Prints Param{Name='x'} for the name x.
     */
    @Override
    public String toString() {
        return "Param{" +
                "Name='" + Name + '\'' +
                '}';
    }
}
