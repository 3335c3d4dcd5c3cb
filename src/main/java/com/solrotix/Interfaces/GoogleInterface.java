/*
 * Platform hooks for account login state and for sending and showing scores.
 */
package com.solrotix.Interfaces;

//sign-in and score services
public interface GoogleInterface {
	public void submitScore(int score);
	public void getScores();
	public void LogOut();
	public void Login();
	public boolean getSignedIn();
}
