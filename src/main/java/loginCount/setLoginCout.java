package loginCount;

public class setLoginCout {

	public setLoginCout() {
	
	}
	public int getLoginCout() {
		int count=3;
		return count;
	}
	
}
