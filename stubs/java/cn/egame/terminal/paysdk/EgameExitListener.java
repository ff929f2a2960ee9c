// Stand-in for China Telecom's billing SDK: the exit dialog's callback (see EgamePay).
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
