/*
 * Has no state: the class is just an empty no-argument constructor.
 */
package com.sytatec.bookkeeping.viewmodel;

/**
 * View model of its screen, bound as variable 4. The screen keeps its state itself, so it holds
 * nothing.
 */
public class StatisticsViewModel {

    public StatisticsViewModel() {
    }
}
