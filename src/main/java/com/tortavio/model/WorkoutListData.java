package com.tortavio.model;

/**
 * Empty and package-private, so only classes in com.tortavio.model can refer to it.
 */
class WorkoutListData {
}
