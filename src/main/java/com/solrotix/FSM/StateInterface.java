/*
 * Operations of a state machine over agent type A and gdx-ai State objects: reading, changing and
 * reverting the current state, a global state, a per-frame update and telegram handling.
 */
package com.solrotix.FSM;

import com.badlogic.gdx.ai.fsm.State;
import com.badlogic.gdx.ai.msg.Telegram;

public interface StateInterface <A> {
     State <A>getCurrentState ();
     void changeState (State <A>newState);
     boolean isInState (State <A>state);
     State <A> getGlobalState ();
     void setGlobalState (State <A>globalState);
     void update ();
     void setInitialState (State <A>defaultState);
     boolean handleMessage (Telegram telegram);
     boolean revertToPreviousState ();
}
