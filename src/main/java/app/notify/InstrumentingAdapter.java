package app.notify;

import javassist.NotFoundException;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;

public class InstrumentingAdapter extends BytecodeAdapter {

    public InstrumentingAdapter(ClassPoolHolder classPool, javassist.OooOo callbackClass, javassist.OooOo injectionClass) throws NotFoundException {
        super(classPool, callbackClass, injectionClass);
    }

    @Override
    public int instrument(int pos, CodeIterator iterator) throws BadBytecode {
        iterator.OooOooo(pos);

        iterator.insert(prologueCode);
        iterator.insert(paddingCode);

        int offset = iterator.OooOo00(3);
        iterator.Oooo0OO(offset);

        iterator.insert(paddingCode);
        int mbrIndex = iterator.Oooo00O();
        int desc = iterator.OooOO0O();
        iterator.o000oOoO(iterator.OooO0o(mbrIndex), desc);

        int operand = iterator.OoooO00(mbrIndex + 1);
        iterator.OoooO(operand, desc + 1);
        // 184 is the invokestatic opcode
        iterator.o000oOoO(184, mbrIndex);
        iterator.OoooO(methodIndex, mbrIndex + 1);

        iterator.OooOooo(desc);

        return iterator.Oooo00O();

    }
}
