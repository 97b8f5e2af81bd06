/*
 * Rewrites each matched call site in Javassist bytecode so that it runs the save code, the load
 * code, the original call, the load code again, and then an invokestatic of the method at
 * newIndex.
 */
package app.notify;

import javassist.CtMethod;
import javassist.NotFoundException;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;
import javassist.convert.TransformBefore;
import javassist.convert.Transformer;

public class InstrumentingAdapter extends TransformBefore {

    public InstrumentingAdapter(Transformer classPool, CtMethod callbackClass, CtMethod injectionClass) throws NotFoundException {
        super(classPool, callbackClass, injectionClass);
    }

    @Override
    public int match2(int pos, CodeIterator iterator) throws BadBytecode {
        iterator.move(pos);

        iterator.insert(saveCode);
        iterator.insert(loadCode);

        int offset = iterator.insertGap(3);
        iterator.setMark(offset);

        iterator.insert(loadCode);
        int mbrIndex = iterator.next();
        int desc = iterator.getMark();
        // The original opcode and two-byte operand move into the three-byte gap, whose marked
        // position survives the later insertions; the old slot is then overwritten with the static
        // call.
        iterator.writeByte(iterator.byteAt(mbrIndex), desc);

        int operand = iterator.u16bitAt(mbrIndex + 1);
        iterator.write16bit(operand, desc + 1);
        // 184 is the invokestatic opcode
        iterator.writeByte(184, mbrIndex);
        iterator.write16bit(newIndex, mbrIndex + 1);

        iterator.move(desc);

        return iterator.next();

    }
}
