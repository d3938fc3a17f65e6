#!/usr/bin/env python3
"""Stand-in stream data for stubs/media: writes sample.ts, an MPEG transport stream of 3 s of
silent MPEG-1 Layer III audio (32 kbit/s, 32 kHz, mono), the kind of file a live IPTV URL serves.
Run from this folder: python3 make_sample.py"""
import struct

FRAME = bytes([0xFF, 0xFB, 0x18, 0xC0]) + bytes(140)  # 144-byte frame, zero side info = silence
FRAME_TICKS = 1152 * 90000 // 32000                    # 90 kHz ticks per frame
PMT_PID, AUDIO_PID = 0x1000, 0x100


def crc32_mpeg(data):
    crc = 0xFFFFFFFF
    for b in data:
        crc ^= b << 24
        for _ in range(8):
            crc = ((crc << 1) ^ 0x04C11DB7) if crc & 0x80000000 else crc << 1
            crc &= 0xFFFFFFFF
    return crc


def section(table_id, ext_id, body):
    head = bytes([table_id]) + struct.pack(">HH", 0xB000 | (len(body) + 9), ext_id) + bytes([0xC1, 0, 0])
    data = head + body
    return data + struct.pack(">I", crc32_mpeg(data))


def packets(pid, payload, counter, pcr=None):
    out, first = [], True
    while payload:
        adapt = None  # adaptation field after its length byte, None for no field
        if first and pcr is not None:
            adapt = bytes([0x10]) + struct.pack(">IH", pcr >> 1, ((pcr & 1) << 15) | 0x7E00)
        room = 184 - (len(adapt) + 1 if adapt is not None else 0)
        if len(payload) < room:  # stuff the adaptation field so the packet stays 188 bytes
            size = 184 - len(payload) - 1
            adapt = adapt if adapt is not None else (bytes([0]) if size else b"")
            adapt += b"\xFF" * (size - len(adapt))
            room = len(payload)
        flags = 0x30 if adapt is not None else 0x10
        head = struct.pack(">BHB", 0x47, (0x4000 if first else 0) | pid, flags | counter[pid])
        counter[pid] = (counter[pid] + 1) & 15
        field = bytes([len(adapt)]) + adapt if adapt is not None else b""
        pkt = head + field + payload[:room]
        assert len(pkt) == 188, len(pkt)
        out.append(pkt)
        payload, first = payload[room:], False
    return b"".join(out)


def pts_bytes(pts):
    return bytes([0x21 | ((pts >> 29) & 0x0E), (pts >> 22) & 0xFF, 0x01 | ((pts >> 14) & 0xFE),
                  (pts >> 7) & 0xFF, 0x01 | ((pts << 1) & 0xFE)])


def main():
    counter = {0: 0, PMT_PID: 0, AUDIO_PID: 0}
    pat = section(0x00, 1, struct.pack(">HH", 1, 0xE000 | PMT_PID))
    pmt = section(0x02, 1, struct.pack(">HH", 0xE000 | AUDIO_PID, 0xF000)
                  + struct.pack(">BHH", 0x03, 0xE000 | AUDIO_PID, 0xF000))
    out = bytearray()
    pts = 90000
    for i in range(0, 84, 4):
        out += packets(0, b"\x00" + pat, counter) + packets(PMT_PID, b"\x00" + pmt, counter)
        es = FRAME * 4
        pes = b"\x00\x00\x01\xC0" + struct.pack(">H", len(es) + 8) + b"\x80\x80\x05" + pts_bytes(pts) + es
        out += packets(AUDIO_PID, pes, counter, pcr=pts - 9000)
        pts += 4 * FRAME_TICKS
    with open("sample.ts", "wb") as f:
        f.write(out)


if __name__ == "__main__":
    main()
