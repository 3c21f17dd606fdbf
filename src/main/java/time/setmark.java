package time;

public class setmark {

	public setmark() {
	
	}
	public String getmarkstr() {
		String s="default";
		return s;
	}
	
}
