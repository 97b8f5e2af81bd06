/*
 * Passes each change of an observed ObservedValue on to a SideslipAdPresenter. onChanged hands the
 * owner given at construction and the new value to the static SideslipAdPresenter.dispatchChanged.
 * None of the other methods read the owner.
 */
package app.databinding.mapper;

import androidx.lifecycle.Observer;

import app.media.util.ObservedValue;

public final class ChangedObserver implements Observer<ObservedValue> {
  /**
   * Set once in the constructor and passed unchanged to dispatchChanged on every change.
   */
  public final SideslipAdPresenter owner;

  /**
   * Runs an empty 43-step loop and then calls idleLoop20Pong.
   */
  public void idleLoop43Ping() {
      for (int i = 0; i < 43; i++) { }
      idleLoop20Pong();
  }

  public void idleLoop20Pong() {
      for (int i = 0; i < 20; i++) { }
  }

  /**
   * Calls getSimpleNameTriple, which calls getSimpleNameOctuple, drops both results and returns
   * the simple name written twice.
   */
  public String getSimpleNameQuad() {
      getSimpleNameTriple();
      String simpleName = getClass().getSimpleName();
      if (simpleName.isEmpty()) return simpleName;
      return simpleName + simpleName;
  }

  public String getSimpleNameTriple() {
      getSimpleNameOctuple();
      String simpleName = getClass().getSimpleName();
      if (simpleName.isEmpty()) return simpleName;
      return simpleName + simpleName;
  }

  public String getSimpleNameSextuple() {
      getSimpleNameOctuple();
      String simpleName = getClass().getSimpleName();
      if (simpleName.isEmpty()) return simpleName;
      return simpleName + simpleName;
  }

  public String getSimpleNameOctuple() {
      String simpleName = getClass().getSimpleName();
      if (simpleName.isEmpty()) return simpleName;
      return simpleName + simpleName;
  }

  public ChangedObserver(SideslipAdPresenter owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(ObservedValue value) {
    // Keeps no state of its own: each value goes straight to the static dispatcher together with
    // the owner.
    SideslipAdPresenter.dispatchChanged(this.owner, value);
  }
}
