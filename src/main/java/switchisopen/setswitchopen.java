package switchisopen;

public class setswitchopen {

	public setswitchopen() {
	
	}
	public boolean getisOpenAn() {
		boolean isOpen=true;
		return isOpen;
	}
	public boolean getisOpenmywl() {
		boolean isOpen=true;
		return isOpen;
	}
	public boolean getisOpenHZBL() {
		boolean isOpen=true;
		return isOpen;
	}
	
}
